/*
 * Immutable value of width, height and format. Equality requires all three ints to match, and the
 * hash mixes all three.
 */
package unnamed;

public final class InputConfigData {
    public final int width;
    public final int height;
    public final int format;

    public InputConfigData(int width, int height, int format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    public final boolean equals(Object object) {
        // The identity check avoids three field comparisons when an object is compared with
        // itself.
        if (this == object) {
            return true;
        }
        if (!(object instanceof InputConfigData)) {
            return false;
        }
        object = (InputConfigData)object;
        if (this.width != ((InputConfigData)object).width) {
            return false;
        }
        if (this.height != ((InputConfigData)object).height) {
            return false;
        }
        if (this.format == ((InputConfigData)object).format) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Begins with width times 31 and lets HashHelper.combine fold in height. Format is then
        // added without a further multiply, so changing format by 1 changes the hash by 1.
        int result = Integer.hashCode(this.width) * 31;
        result = HashHelper.combine(this.height, result, 31);
        return Integer.hashCode(this.format) + result;
    }

    @Override
    public final String toString() {
        return "InputConfigData(width=" + this.width + ", height=" + this.height + ", format=" + this.format + ")";
    }
}
