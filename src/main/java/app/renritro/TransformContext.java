package app.renritro;

/**
 * Shared by MaaTransform and TaskDependencyClosure: whether the Android plugin builds through the
 * Transform API, so that the transform rewrites classes instead of copying them.
 */
public class TransformContext {
    private boolean useTransformAPI;

    public boolean getUseTransformAPI() {
        return useTransformAPI;
    }

    public void setUseTransformAPI(boolean useTransformAPI) {
        this.useTransformAPI = useTransformAPI;
    }
}
