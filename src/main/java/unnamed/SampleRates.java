/*
 * Picks a sample rate from the ones a codec supports.
 */
package unnamed;

public final class SampleRates {
    private SampleRates() {
    }

    // The supported rate nearest to the wanted one; the first of two equally near.
    public static int pick(int wanted, int[] rates) {
        int best = rates[0];
        for (int rate : rates) {
            if (Math.abs(rate - wanted) < Math.abs(best - wanted)) {
                best = rate;
            }
        }
        return best;
    }
}
