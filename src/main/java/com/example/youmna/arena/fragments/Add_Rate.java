package com.example.youmna.arena.fragments;

import androidx.fragment.app.Fragment;

// SKELETON: compiles only; to be written.
public class Add_Rate extends Fragment {
}
