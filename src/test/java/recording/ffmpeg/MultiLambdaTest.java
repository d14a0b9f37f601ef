/*
 * Checks that MultiLambda(0, path) invoked with further options yields " -i <path> ", then the
 * options and a trailing space.
 */
package recording.ffmpeg;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MultiLambdaTest {
    @Test
    public void inputArgumentKeepsThePathApartFromTheNextOption() {
        assertEquals(" -i /rec/a.wav -c copy ", new MultiLambda(0, "/rec/a.wav").invoke("-c copy"));
    }
}
