/*
 * Lists four outcomes of a show request. Their declaration order gives the ordinals that
 * handleShowResult switches on, so reordering them changes its behaviour.
 */
package unnamed;

/**
 * What RewardedAdManager.tryShow did; handleShowResult switches on the ordinal: Shown, no ad
 * (Unavailable), no consent to request one (ConsentUnavailable), another show running (Busy).
 */
public enum ShowResult {
    Shown,
    Unavailable,
    ConsentUnavailable,
    Busy,
}
