package unnamed;

/**
 * Empty marker type taken by the public constructors of BitsliceRound and BitslicedCipher2.
 */
public final class CipherConfig {
}
