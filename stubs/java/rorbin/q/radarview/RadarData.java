/*
 * Stand-in for RadarView's RadarData, which is not served here: one series of a radar chart (its
 * values and colour).
 */
package rorbin.q.radarview;

import java.util.List;

public class RadarData {
    private final List<Float> value;
    private int color;

    public RadarData(List<Float> value) {
        this.value = value;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
