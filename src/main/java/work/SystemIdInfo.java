package work;

/** WorkManager's link from a work spec to its system job id. */
public class SystemIdInfo extends androidx.work.impl.model.SystemIdInfo {
    public SystemIdInfo(String workSpecId, int systemId) {
        super(workSpecId, systemId);
    }
}
