package crypto;

/** Hidden-string decoder: the real one is not part of this project, so every call gives "". */
public final class AgreementHolder extends StringDecoder {
    private AgreementHolder() {
    }
}
