/*
 * Fixes List<DeviceConfigVo> as the TypeToken type argument in a concrete subclass.
 */
package unnamed;

import com.lefu.ppbase.vo.DeviceConfigVo;

import java.util.List;

public final class DeviceConfigListToken extends TypeToken<List<DeviceConfigVo>> {
}
