/*
 * The onboarding screens' startup blocks pass these values to trackScreen.
 */
package unnamed;

/**
 * The onboarding screens the analytics tracker is told about when they are shown.
 */
public enum AddRemoteConfigTarget {
    CHOOSE_LANGUAGE,
    AI_ASSISTANT_INTRO,
    PUSH_NOTIFICATIONS
}
