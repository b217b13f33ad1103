/*
 * Builds one int array per enum type when the class initializes. Each array turns a constant's
 * ordinal into a fixed small case number starting at 1. Because the numbers are assigned by
 * constant name, they do not change if an enum's declaration order changes. Each array is sized
 * from values().length, so constants not listed keep 0. Every assignment has its own try block
 * catching NoSuchFieldError, so a constant absent from the enum at run time leaves its slot 0
 * instead of failing class initialization.
 */
package unnamed;

public abstract class SwitchMaps {
    /**
     * Each array is indexed by ordinal() of the enum named in its suffix. Using it with another
     * enum's ordinal yields unrelated numbers.
     */
    public static final int[] $SwitchMap$unnamed$ConnectMode;
    public static final int[] $SwitchMap$unnamed$SessionOpenPolicy;
    public static final int[] $SwitchMap$unnamed$MeasurementType;
    public static final int[] $SwitchMap$unnamed$StopAction;
    public static final int[] $SwitchMap$unnamed$UpdateAction;
    public static final int[] $SwitchMap$unnamed$ReadResponseAction;
    public static final int[] $SwitchMap$unnamed$ReadResultAction;
    public static final int[] $SwitchMap$unnamed$UpdatePhase;
    public static final int[] $SwitchMap$unnamed$SyncAction;

    static {
        // ConnectMode cases: SCAN 1, CONNECT 2, CHECK_ONLY 3.
        int[] connectModes = new int[ConnectMode.values().length];
        try {
            // Catching per constant means a missing constant skips only its own slot, and the rest
            // of the array is still filled.
            connectModes[ConnectMode.SCAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectModes[ConnectMode.CONNECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            connectModes[ConnectMode.CHECK_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ConnectMode = connectModes;
        // SessionOpenPolicy cases: REUSE_IN_FLIGHT 1, REJECT_BUSY 2, OPEN 3, whatever order those
        // constants are declared in.
        int[] openPolicies = new int[SessionOpenPolicy.values().length];
        try {
            openPolicies[SessionOpenPolicy.REUSE_IN_FLIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            openPolicies[SessionOpenPolicy.REJECT_BUSY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            openPolicies[SessionOpenPolicy.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SessionOpenPolicy = openPolicies;
        // Four MeasurementType cases, HEART_RATE 1 through TEMPERATURE 4. If HRV had ordinal 0,
        // slot 0 would hold 3.
        int[] measurementTypes = new int[MeasurementType.values().length];
        try {
            measurementTypes[MeasurementType.HEART_RATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            measurementTypes[MeasurementType.BLOOD_OXYGEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            measurementTypes[MeasurementType.HRV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            measurementTypes[MeasurementType.TEMPERATURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$MeasurementType = measurementTypes;
        // StopAction cases: STARTED 1, SEND_STOP 2, FINISH 3, IGNORE 4.
        int[] stopActions = new int[StopAction.values().length];
        try {
            stopActions[StopAction.STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stopActions[StopAction.SEND_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stopActions[StopAction.FINISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stopActions[StopAction.IGNORE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StopAction = stopActions;
        // Five UpdateAction cases, IGNORE 1 to FAIL 5. Any other constant of the enum maps to 0.
        int[] updateActions = new int[UpdateAction.values().length];
        try {
            updateActions[UpdateAction.IGNORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updateActions[UpdateAction.SEND_READ.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updateActions[UpdateAction.SEND_NEXT_UPDATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            updateActions[UpdateAction.COMPLETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            updateActions[UpdateAction.FAIL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$UpdateAction = updateActions;
        // ReadResponseAction and ReadResultAction below use the same four names with the same
        // numbers. They still need separate arrays, because the ordinals of two enums need not
        // line up.
        int[] readResponseActions = new int[ReadResponseAction.values().length];
        try {
            readResponseActions[ReadResponseAction.IGNORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            readResponseActions[ReadResponseAction.SEND_READ.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            readResponseActions[ReadResponseAction.COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            readResponseActions[ReadResponseAction.FAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ReadResponseAction = readResponseActions;
        int[] readResultActions = new int[ReadResultAction.values().length];
        try {
            readResultActions[ReadResultAction.IGNORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            readResultActions[ReadResultAction.SEND_READ.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            readResultActions[ReadResultAction.COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            readResultActions[ReadResultAction.FAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ReadResultAction = readResultActions;
        // UpdatePhase cases: PREFLIGHT_READ 1, UPDATE_ACK 2, VERIFY_READ 3.
        int[] updatePhases = new int[UpdatePhase.values().length];
        try {
            updatePhases[UpdatePhase.PREFLIGHT_READ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            updatePhases[UpdatePhase.UPDATE_ACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            updatePhases[UpdatePhase.VERIFY_READ.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$UpdatePhase = updatePhases;
        // SyncAction has the most cases here, six, from SEND_READ 1 to IGNORE 6.
        int[] syncActions = new int[SyncAction.values().length];
        try {
            syncActions[SyncAction.SEND_READ.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            syncActions[SyncAction.AWAIT_PERSISTENCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            syncActions[SyncAction.AWAIT_CHUNK_PERSISTENCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            syncActions[SyncAction.SEND_DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            syncActions[SyncAction.COMPLETE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            syncActions[SyncAction.IGNORE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SyncAction = syncActions;
    }
}
