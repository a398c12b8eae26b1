// Stand-in for androidx.compose.ui.text.font.FontWeight (weight 1..1000) under the name the code uses.
package font;

public final class ColorSource implements N0.A_2, FontWeight, Weight {
    public static final ColorSource SYNTHESIS_THRESHOLD = new ColorSource(600);

    public final int weight;

    public ColorSource(int weight) {
        this.weight = weight;
    }

    public int compareTo(ColorSource other) {
        return Integer.compare(weight, other.weight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorSource && ((ColorSource) o).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ")";
    }
}
