package unnamed;

/**
 * One pass of a bitsliced transform over the state its implementation is bound to.
 * BitsliceRound, BitslicedCipher and BitslicedCipher2 implement it.
 */
public interface BlockTransform {

  void transform(byte[] input, byte[] output);
}
