/*
 * Stand-in for the lefu scale SDK's device record (the SDK is not served by any registry): what a
 * scan learned about one scale (address, name, the configuration it matched and the flags of its
 * advertisement), what a connection learned later (device information strings, battery, MTU) and
 * the peripheral family the commands are routed by.
 */
package unnamed;

public final class DeviceInfo {
    public final String address;
    /** The address under the other names the scale code reads it by; like it, fixed at construction. */
    public final String mac;
    public final String macAddress;
    public final String deviceMac;
    public String name;
    public DeviceType deviceType = DeviceType.PPDeviceTypeUnknow;
    public ConnectType connectType;
    public ProtocolType protocolType;
    public CalculateType calculateType;
    public PowerType powerType;
    public AccuracyType accuracyType;
    /** Bit mask of FuncType values. */
    public int funcType;
    /** Comma-separated unit codes the scale supports, for example "0,1,11". */
    public String unitType;
    public int advLength;
    public int macAddressStart;
    public int id;
    public String sign;
    public String imgUrl;
    public String productModel;
    public Object extra;
    public int rssi;
    public int signalLevel;
    public boolean bit5;
    public int bit6;
    public boolean bit7;
    public String modelNumber;
    public String serialNumber;
    public String firmwareVersion;
    public String hardwareVersion;
    public String softwareVersion;
    public String timeZoneName;
    public int batteryLevel;
    /** Payload bytes per packet; 20 until a larger MTU is granted. */
    public int mtu = 20;
    /** Set once the connection is ready for the session's first packets (MTU negotiated). */
    public boolean connected;
    public boolean suppressStateEvents;

    public DeviceInfo(String address, String name) {
        this.address = address;
        this.mac = address;
        this.macAddress = address;
        this.deviceMac = address;
        this.name = name;
    }

    public void setCalculateType(CalculateType calculateType) {
        this.calculateType = calculateType;
    }

    /** setCalculateType under the name DeviceConfigMapper calls it by. */
    public void setCalcuteType(CalculateType calculateType) {
        setCalculateType(calculateType);
    }

    /**
     * The family commands are routed by, from the protocol: each named protocol has its own
     * family, V2 scales are Apple, V3 Coconut and V4 Ice; anything else is Fish.
     */
    public PeripheralType getPeripheralType() {
        if (protocolType == null) {
            return PeripheralType.PeripheralFish;
        }
        switch (protocolType) {
            case PPDeviceProtocolTypeTorre:
                return PeripheralType.PeripheralTorre;
            case PPDeviceProtocolTypeBorre:
            case PPDeviceProtocolTypeBorre_A:
            case PPDeviceProtocolTypeBorre_B:
            case PPDeviceProtocolTypeBorre_C:
                return PeripheralType.PeripheralBorre;
            case PPDeviceProtocolTypeDorre:
                return PeripheralType.PeripheralDorre;
            case PPDeviceProtocolTypeForre:
                return PeripheralType.PeripheralForre;
            case PPDeviceProtocolTypeV2:
                return PeripheralType.PeripheralApple;
            case PPDeviceProtocolTypeV3:
                return PeripheralType.PeripheralCoconut;
            case PPDeviceProtocolTypeV4:
                return PeripheralType.PeripheralIce;
            default:
                return PeripheralType.PeripheralFish;
        }
    }

    /** The peripheral family under the name DeviceCommands reads it by. */
    public PeripheralType getType() {
        return getPeripheralType();
    }

    @Override
    public String toString() {
        return "DeviceInfo(name=" + name + ", address=" + address + ", protocolType=" + protocolType
                + ", calculateType=" + calculateType + ", unitType=" + unitType + ", rssi=" + rssi + ")";
    }
}
