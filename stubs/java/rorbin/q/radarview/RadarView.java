/*
 * Stand-in for RadarView, which is not served here: a plain View that keeps what it is given (the
 * vertex texts and the series).
 */
package rorbin.q.radarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class RadarView extends View {
    private List<String> vertexText;
    private final List<RadarData> radarData = new ArrayList<>();

    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVertexText(List<String> vertexText) {
        this.vertexText = vertexText;
        invalidate();
    }

    public void addData(RadarData data) {
        radarData.add(data);
        invalidate();
    }

    public void clearRadarData() {
        radarData.clear();
        invalidate();
    }

    public void animeValue(int duration) {
        invalidate();
    }
}
