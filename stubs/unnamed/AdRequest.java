// Stand-in for the ad SDK's request (ad services are not rebuilt here): carries nothing.
package unnamed;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
