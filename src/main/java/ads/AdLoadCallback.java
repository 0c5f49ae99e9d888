package ads;

/** The list screens' ad-load callback under the name the song list uses (see app.ads.AdLoadCallback). */
public class AdLoadCallback extends app.ads.AdLoadCallback {
    public AdLoadCallback(int kind) {
        super(kind);
    }
}
