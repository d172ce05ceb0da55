package unnamed;

/**
 * One pass of a bitsliced circuit over the CipherState its implementation holds.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
