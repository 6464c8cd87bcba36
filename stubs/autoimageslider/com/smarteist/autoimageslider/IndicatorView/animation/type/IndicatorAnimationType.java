// Stand-in for com.smarteist.autoimageslider (no registry serves it): the indicator animations the app names.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    /**
     * The library declares more animation types than these two.
     */
    WORM, SLIDE
}
