package media;

/**
 * DRM initialization data: one scheme data per DRM scheme.
 */
public final class DrmData {
    public final SchemeData[] schemeDatas;
    public final int schemeDataCount;

    public DrmData(SchemeData... schemeDatas) {
        this.schemeDatas = schemeDatas;
        this.schemeDataCount = schemeDatas.length;
    }
}
