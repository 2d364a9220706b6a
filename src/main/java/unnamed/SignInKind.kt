package unnamed

/** Whether a finished sign-in made a new account, reached an existing one, or can't tell: the source a pending sign-in is bound with. */
typealias SignInKind = SignInSource
