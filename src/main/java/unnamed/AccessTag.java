package unnamed;

/**
 * Empty marker type taken by the public constructor of BitslicedCipher.
 */
public final class AccessTag {
}
