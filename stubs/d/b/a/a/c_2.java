// Stand-in for the camera code-scanner library: its decode callback.
package d.b.a.a;

import com.google.zxing.Result;

public interface c_2 {
    void a(Result result);
}
