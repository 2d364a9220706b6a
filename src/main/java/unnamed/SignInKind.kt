package unnamed

/** Whether a finished sign-in made a new account, reached an existing one, or can't tell. */
enum class SignInKind {
    NEW,
    EXISTING,
    UNKNOWN,
}
