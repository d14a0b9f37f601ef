package loader;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream a loader hands to a parser. */
public class DataSourceInputStream extends FilterInputStream {
    public DataSourceInputStream(InputStream in) {
        super(in);
    }
}
