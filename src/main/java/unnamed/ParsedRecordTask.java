/*
 * Runnable that parses one payload string into a BodyBaseModel and reports it to the
 * DeviceDataParser's MeasurementListener, through onProcessData for interim readings or onLockData
 * for final ones. The mode picks one of three parsing variants, and the two chars at 18..20 act as
 * a record type code within each. Weight, impedance and heart rate carry over between records in
 * manager fields (pendingScale, pendingValue, frameCount). Some paths clear these with resetState
 * or by setting them to zero, so the order in which records arrive changes what a later lock
 * record reports.
 */
package unnamed;

import android.os.Handler;

public final class ParsedRecordTask implements Runnable {

    public final int mode;
    public final String payload;
    public final DeviceInfo deviceInfo;
    public final DeviceDataParser manager;

    public ParsedRecordTask(String payload, DeviceInfo deviceInfo,
                     DeviceDataParser manager, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.deviceInfo = deviceInfo;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Locals are used so that every branch reads the same captured values.
        String payload = this.payload;
        DeviceDataParser manager = this.manager;
        DeviceInfo deviceInfo = this.deviceInfo;
        com.google.gson.Gson gson;
        ParsedValue parsed;
        double scale;
        int channelCount;
        BodyBaseModel body;
        String typeCode;
        switch (mode) {
            case 0:
                gson = manager.gson;
                parsed = AudioConfigUtil.resolveRate(payload, deviceInfo);
                scale = AudioConfigUtil.parseScale(payload);
                channelCount = AudioConfigUtil.parseChannelCount(payload);
                // Payloads shorter than 20 chars are dropped and nothing is reported, because
                // substring(18, 20) needs at least 20.
                if (payload.length() >= 20) {
                    typeCode = payload.substring(18, 20);
                    body = new BodyBaseModel();
                    body.device = deviceInfo;
                    body.userModel = null;
                    body.unit = parsed;
                    body.weight = channelCount;
                    // When the byte at 4..6 parses to 192 (0xC0), the byte at 2..4 becomes
                    // heartRate and is also stored in manager.frameCount, so a later "00" record
                    // can reuse it.
                    if (ByteUtil.parseHex(payload.substring(4, 6)) == 192) {
                        body.isHeartRating = false;
                        body.heartRate = manager.frameCount = ByteUtil.parseHex(payload.substring(2, 4));
                    }
                    // 1536, 1537, 1539 and 1544 are the String hash codes of "00", "01", "03" and
                    // "08" (for example 48 * 31 + 48 = 1536). The equals checks in each case
                    // reject other strings that share a hash.
                    switch (typeCode.hashCode()) {
                        case 1536:
                            if (!typeCode.equals("00")) {
                                return;
                            }
                            // Only a positive scale replaces pendingScale, so a zero reading keeps
                            // the previously stored weight.
                            if (scale > 0D) {
                                manager.pendingScale = channelCount;
                            }
                            // Impedance values and heart rate come from manager fields set by
                            // earlier records, not from this payload.
                            body.impedance = manager.firstValue;
                            body.impedance100EnCode = manager.secondValue;
                            body.weight = manager.pendingScale;
                            body.isHeartRating = false;
                            body.heartRate = manager.frameCount;
                            try {
                                // Before it is reported, the body is passed through
                                // gson.toJson and then gson.fromJson as BodyBaseModel, and
                                // the result replaces body.
                                body = gson.fromJson(gson.toJson(body), BodyBaseModel.class);
                                MeasurementListener listener = manager.device;

                                if (listener != null) {
                                    listener.onLockData(body, deviceInfo);
                                    return;
                                }
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            } finally {
                                // The finally block runs on the no-listener and exception paths
                                // too, so manager state is always cleared after a "00" record.
                                manager.resetState();
                            }
                        case 1537:
                            if (typeCode.equals("01")) {
                                MeasurementListener listener = manager.device;

                                if (listener != null) {
                                    // "01" records are interim and change no manager state.
                                    listener.onProcessData(body, deviceInfo);
                                    return;
                                }
                                return;
                            }
                            return;
                        case 1539:
                            if (typeCode.equals("03")) {
                                // "03" records are reported as lock data with heartRating true,
                                // without the gson step or a reset.
                                body.isHeartRating = true;
                                MeasurementListener listener = manager.device;

                                if (listener != null) {
                                    listener.onLockData(body, deviceInfo);
                                    return;
                                }
                                return;
                            }
                            return;
                        case 1544:
                            if (typeCode.equals("08")) {
                                // "08" records only store weight / 100 in manager.weight, for
                                // example 6550 becomes 65.5, and notify no one.
                                manager.weight = (float) body.weight / 100.0F;
                                return;
                            }
                            return;
                        default:
                            return;
                    }

                }
                return;
            // This variant ignores parseScale's result and always starts with impedance 0.
            case 1:
                gson = manager.gson;
                parsed = AudioConfigUtil.resolveRate(payload, deviceInfo);
                AudioConfigUtil.parseScale(payload);
                channelCount = AudioConfigUtil.parseChannelCount(payload);
                if (payload.length() >= 20) {

                    typeCode = payload.substring(18, 20);
                    body = new BodyBaseModel();
                    body.impedance = 0L;
                    body.device = deviceInfo;
                    body.userModel = null;
                    body.unit = parsed;
                    body.weight = channelCount;
                    if (typeCode.equals("01")) {
                        MeasurementListener listener = manager.device;

                        if (listener != null) {
                            listener.onProcessData(body, deviceInfo);
                            return;
                        }
                        return;
                    }
                    // Every type code other than "01" is treated as lock data here. applyResult
                    // runs before the gson step, and manager state is not reset afterwards.
                    DeviceDataParser.applyResult(manager, body);

                    try {
                        body = gson.fromJson(gson.toJson(body), BodyBaseModel.class);

                        MeasurementListener listener = manager.device;

                        if (listener != null) {
                            listener.onLockData(body, deviceInfo);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                return;
            default:
                Handler handler = manager.mainHandler;
                gson = manager.gson;
                if (payload.length() >= 20) {
                    parsed = AudioConfigUtil.resolveRate(payload, deviceInfo);
                    scale = AudioConfigUtil.parseScale(payload);
                    channelCount = AudioConfigUtil.parseChannelCount(payload);
                    typeCode = payload.substring(18, 20);
                    body = new BodyBaseModel();
                    int length;
                    // equalsIgnoreCase means "a0" matches too. Under "A0", lengths above 1200 are
                    // divided by ten with integer division, for example 12345 becomes 1234. Other
                    // codes get 0.
                    if (typeCode.equalsIgnoreCase("00")) {
                        length = AudioConfigUtil.parseLength(payload);
                    } else if (typeCode.equalsIgnoreCase("A0")) {
                        length = AudioConfigUtil.parseLength(payload);
                        if (length > 1200) {
                            length /= 10;
                        }
                    } else {
                        length = 0;
                    }
                    // Byte at 4..6 is the high byte, byte at 2..4 the low byte.
                    String lowByte = payload.substring(2, 4);
                    // The high byte comes first in the concatenated string, so '10' at 2..4 and
                    // '2F' at 4..6 give "2F10". Only values above 12000 reach the lock handling
                    // below.
                    int rawValue = ByteUtil.parseHex(payload.substring(4, 6).concat(lowByte));
                    long impedance = length;
                    body.impedance = impedance;
                    body.device = deviceInfo;
                    body.userModel = null;
                    body.unit = parsed;
                    body.weight = channelCount;
                    if (typeCode.equals("01")) {
                        MeasurementListener listener = manager.device;
                        if (listener != null) {
                            // Interim data is sent first, and the same body can then also be sent
                            // as lock data below.
                            listener.onProcessData(body, deviceInfo);
                        }

                        if (rawValue > 12000) {
                            if (scale > 0D) {
                                manager.pendingScale = channelCount;
                            }

                            body.weight = manager.pendingScale;
                            if (length > 0) {
                                // Only a positive length replaces pendingValue, so a zero length
                                // keeps the earlier impedance.
                                manager.pendingValue = impedance;
                            }

                            body.impedance = manager.pendingValue;
                            // Lock data goes out only when bit 0x80 of the status byte is set and
                            // a listener exists; applyResult is skipped without a listener.
                            if ((ByteUtil.parseHex(payload.substring(4, 6)) & 0x80) == 128) {
                                body.isHeartRating = true;
                                if (manager.device != null) {
                                    DeviceDataParser.applyResult(manager, body);
                                    MeasurementListener lockListener = manager.device;
                                    lockListener.onLockData(body, deviceInfo);
                                }
                            }
                        }
                    } else if (typeCode.equalsIgnoreCase("A0")) {
                        body.impedance = impedance;
                        // "A0" records are posted to mainHandler as a PostTask with code 12, so
                        // that work runs on the handler's thread and not in this task.
                        handler.post(new PostTask(12, manager, body));
                    } else {
                        // The log shows the parsed scale next to the stored pendingScale.
                        DebugLogger.log("ppScale_ lockData weightKg = " + scale + " myWeightKg = " + manager.pendingScale);
                        if (rawValue > 12000) {
                            if (scale > 0D) {
                                manager.pendingScale = channelCount;
                            }

                            body.weight = manager.pendingScale;
                            if (length > 0) {
                                manager.pendingValue = impedance;
                            }

                            body.impedance = manager.pendingValue;
                            int statusFlags = ByteUtil.parseHex(payload.substring(4, 6));
                            // 0xC0 is tested before 0x80 alone, because a value with both bits set
                            // also passes the 0x80 test. Here the heart rate is attached and lock
                            // data is sent only when pendingScale is positive, but pendingScale
                            // and pendingValue are cleared in every case.
                            if ((statusFlags & 0xC0) == 192) {
                                if (manager.pendingScale > 0) {
                                    body.isHeartRating = false;
                                    body.heartRate = ByteUtil.parseHex(payload.substring(2, 4));
                                    DeviceDataParser.applyResult(manager, body);

                                    try {
                                        BodyBaseModel converted = gson.fromJson(gson.toJson(body), BodyBaseModel.class);
                                        MeasurementListener listener = manager.device;

                                        if (listener != null) {
                                            listener.onLockData(converted, deviceInfo);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                manager.pendingScale = 0;
                                manager.pendingValue = 0L;
                            } else if ((statusFlags & 0x80) == 128) {
                                body.isHeartRating = true;
                                if (manager.device != null) {
                                    DeviceDataParser.applyResult(manager, body);
                                    MeasurementListener listener = manager.device;
                                    listener.onLockData(body, deviceInfo);
                                }
                            } else {
                                // With neither top bit set, lock data is always converted and
                                // sent, then resetState clears manager state.
                                if (manager.pendingScale > 0) {
                                    body.isHeartRating = false;
                                    DeviceDataParser.applyResult(manager, body);

                                    try {
                                        BodyBaseModel converted = gson.fromJson(gson.toJson(body), BodyBaseModel.class);
                                        MeasurementListener listener = manager.device;
                                        if (listener != null) {
                                            listener.onLockData(converted, deviceInfo);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    body.isHeartRating = false;
                                    DeviceDataParser.applyResult(manager, body);

                                    try {
                                        BodyBaseModel converted = gson.fromJson(gson.toJson(body), BodyBaseModel.class);
                                        MeasurementListener listener = manager.device;
                                        if (listener != null) {
                                            listener.onLockData(converted, deviceInfo);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                manager.resetState();
                            }
                        } else {
                            body.impedance = impedance;
                            // Values at or below 12000 take the same handler path as "A0" records.
                            handler.post(new PostTask(12, manager, body));
                        }
                    }
                }
                return;
        }

    }
}
