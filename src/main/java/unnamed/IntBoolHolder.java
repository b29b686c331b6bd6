/*
 * Immutable pair of an int and a boolean, read through static accessors. The public constructor's
 * byte argument is ignored and only selects that overload.
 */
package unnamed;

public final class IntBoolHolder {
  
  private IntBoolHolder(int number, boolean enabled) {
    this.number = number;
    this.enabled = enabled;
  }

  public IntBoolHolder(int number, boolean enabled, byte marker) {
    this(number, enabled);
  }
  
  public static boolean isEnabled(IntBoolHolder holder) {
    return holder.enabled;
  }

  public static int getNumber(IntBoolHolder holder) {
    return holder.number;
  }
  
  private final int     number;
  private final boolean     enabled;
}
