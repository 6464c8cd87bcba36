// Stand-in for com.smarteist.autoimageslider (no registry serves it): the page transforms the app names.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /**
     * The library offers many more transforms than this one.
     */
    SIMPLETRANSFORMATION
}
