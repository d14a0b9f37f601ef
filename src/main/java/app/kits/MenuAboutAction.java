/*
 * Five about-menu actions whose ordinals match OptionClickListener's option codes.
 */
package app.kits;

public enum MenuAboutAction {
    BUY_PREMIUM,
    YOUTUBE,
    INSTAGRAM,
    RATE,
    SHARE
}
