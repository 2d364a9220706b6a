/*
 * Turns a credential error-type string into an exception. generateDomException$credentials_release
 * matches the string against a fixed list of prefixed type names and builds the matching DOM error
 * object. It hands that object to generateException, which wraps it in a
 * CreateCredentialDomException or a GetCredentialDomException, chosen by the runtime class of the
 * sample argument t. An unrecognised type string or sample class ends in ErrorParsingException, so
 * a caller gets either a wrapped exception or that failure.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DomExceptionFactory {
    private DomExceptionFactory() {
    }

    /**
     * Public constructor that only delegates to the private one; the marker argument is not used.
     */
    public DomExceptionFactory(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * t serves only as a type sample: its runtime class picks the wrapper, and the new
     * CreateCredentialDomException or GetCredentialDomException is cast back to T. A null t
     * matches neither instanceof test and so throws ErrorParsingException.
     */
    final <T> T generateException(NamedItem domException, String errorMessage, T t) throws ErrorParsingException {
        if (t instanceof CreateCredentialDomException) {
            return (T) (new CreateCredentialDomException(domException, errorMessage));
        } else if (t instanceof GetCredentialDomException) {
            return (T) (new GetCredentialDomException(domException, errorMessage));
        } else {
            throw new ErrorParsingException();
        }
    }

    /**
     * Each branch tests errorType for exact equality with errorPrefixType followed by one fixed
     * androidx.credentials type name. For example, prefix "P." and errorType
     * "P.androidx.credentials.TYPE_DATA_ERROR" select DataErrorType. The names are all distinct,
     * so branch order does not change the result. A null errorType throws NullPointerException at
     * the first equals, and a null prefix is joined in as the text "null".
     */
    public final <T> T generateDomException$credentials_release(String errorType, String errorPrefixType,
                                                                String errorMessage, T t) throws ErrorParsingException {
        // A fresh error object is built on every match, and errorMessage passes through unchanged
        // to the wrapper.
        if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_ABORT_ERROR")) {
            AbortErrorType domError = new AbortErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_CONSTRAINT_ERROR")) {
            ConstraintErrorType domError = new ConstraintErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_DATA_CLONE_ERROR")) {
            DataCloneErrorType domError = new DataCloneErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_DATA_ERROR")) {
            DataErrorType domError = new DataErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_ENCODING_ERROR")) {
            EncodingErrorType domError = new EncodingErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR")) {
            HierarchyRequestErrorType domError = new HierarchyRequestErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR")) {
            InUseAttributeErrorType domError = new InUseAttributeErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_INVALID_CHARACTER_ERROR")) {
            InvalidCharacterErrorType domError = new InvalidCharacterErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR")) {
            InvalidModificationErrorType domError = new InvalidModificationErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR")) {
            InvalidNodeTypeErrorType domError = new InvalidNodeTypeErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_INVALID_STATE_ERROR")) {
            InvalidStateErrorType domError = new InvalidStateErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_NAMESPACE_ERROR")) {
            NamespaceErrorType domError = new NamespaceErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_NETWORK_ERROR")) {
            // The object built here is a NetworkErrorCredentialException, not an ErrorType class,
            // yet it is passed as the NamedItem error argument like the others.
            NetworkErrorCredentialException domError = new NetworkErrorCredentialException();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR")) {
            NoModificationAllowedException domError = new NoModificationAllowedException();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_NOT_ALLOWED_ERROR")) {
            NotAllowedErrorType domError = new NotAllowedErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_NOT_FOUND_ERROR")) {
            NotFoundErrorType domError = new NotFoundErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_NOT_READABLE_ERROR")) {
            // As with the network case, CredentialNotReadableException here, and
            // TypeNotSupportedException next, serve as the error object for their names.
            CredentialNotReadableException domError = new CredentialNotReadableException();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_NOT_SUPPORTED_ERROR")) {
            TypeNotSupportedException domError = new TypeNotSupportedException();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_OPERATION_ERROR")) {
            OperationErrorType domError = new OperationErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_OPT_OUT_ERROR")) {
            OptOutErrorType domError = new OptOutErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR")) {
            // QuotaExceededError, like ReadOnlyCredentialException, SyntaxErrorCredentialType and
            // TimeoutError below, is only the error object for its name and follows the same
            // wrapping path.
            QuotaExceededError domError = new QuotaExceededError();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_READ_ONLY_ERROR")) {
            ReadOnlyCredentialException domError = new ReadOnlyCredentialException();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_SECURITY_ERROR")) {
            SecurityErrorType domError = new SecurityErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_SYNTAX_ERROR")) {
            SyntaxErrorCredentialType domError = new SyntaxErrorCredentialType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_TIMEOUT_ERROR")) {
            TimeoutError domError = new TimeoutError();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR")) {
            TransactionInactiveErrorType domError = new TransactionInactiveErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_UNKNOWN_ERROR")) {
            // TYPE_UNKNOWN_ERROR is matched like any other name; a type string outside this list
            // does not map to UnknownErrorType but reaches the final branch.
            UnknownErrorType domError = new UnknownErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_VERSION_ERROR")) {
            VersionErrorType domError = new VersionErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else if (errorType.equals(errorPrefixType + "androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR")) {
            WrongDocumentErrorType domError = new WrongDocumentErrorType();
            return (T) generateException(domError, errorMessage, t);
        } else {
            // Reached when no name matches, including an empty errorType or one built with a
            // different prefix than errorPrefixType.
            throw new ErrorParsingException();
        }
    }
}
