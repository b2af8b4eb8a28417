package com.google.ads;

/**
 * Stand-in for the old AdMob SDK, which no registry here serves: an ad that AdListener is told
 * about.
 */
public interface Ad {
}
