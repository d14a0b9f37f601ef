package n1;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream a loader hands to a parser (Media3's DataSourceInputStream, obfuscated copy). */
public class j_2 extends FilterInputStream {
    public j_2(InputStream in) {
        super(in);
    }
}
