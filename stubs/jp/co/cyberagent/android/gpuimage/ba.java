// Stand-in for GPUImage's tone curve filter: reads the curves of a Photoshop .acv file;
// no GPU here to apply them.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ba extends v {
    /** Each curve's points, x the input and y the output level (0 to 255). */
    public final List<PointF[]> curves = new ArrayList<>();

    public void a(InputStream input) {
        try (DataInputStream in = new DataInputStream(input)) {
            in.readShort(); // version
            int count = in.readShort();
            for (int c = 0; c < count; c++) {
                PointF[] points = new PointF[in.readShort()];
                for (int p = 0; p < points.length; p++) {
                    // Each point is stored as output, then input
                    float output = in.readShort();
                    points[p] = new PointF(in.readShort(), output);
                }
                curves.add(points);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a tone curve file", e);
        }
    }
}
