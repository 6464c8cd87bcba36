package com.example.youmna.arena.fragments;

import androidx.fragment.app.Fragment;

// SKELETON: compiles only; to be written.
public class Our_Staff extends Fragment {
}
