/*
 * Queries AudioManager for the audio setup tied to a set of playback attributes.
 * buildDirectProfiles collects the direct-playback formats and merges their channel masks into a
 * DirectPlaybackProfiles. findAudioDevice returns the first device the attributes route to, or
 * null. Both methods unwrap the platform AudioAttributes from the same PlaybackAudioAttributes
 * wrapper.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AudioCapabilityQueries {
    public static DirectPlaybackProfiles buildDirectProfiles(AudioManager audioManager, PlaybackAudioAttributes attributes) {
        List<AudioProfile> directProfilesForAttributes = audioManager.getDirectProfilesForAttributes((AudioAttributes) attributes.getPlatformWrapper().audioAttributes);
        Object defaultProfiles = DirectPlaybackProfiles.DEFAULT_PROFILES;
        HashMap map = new HashMap();
        // Encoding 2 with mask 12 is seeded first, so the result always holds that entry, even
        // when the platform returns no profiles.
        map.put(2, new HashSet(IntLists.asList(12)));
        for (int i = 0; i < directProfilesForAttributes.size(); i++) {
            AudioProfile audioProfile = directProfilesForAttributes.get(i);
            int encapsulationType = audioProfile.getEncapsulationType();
            // Profiles with encapsulation type 1 are skipped. Of the rest, only formats that
            // AndroidUtils accepts or that ENCODING_MAP knows are kept.
            if (encapsulationType != 1) {
                int format = audioProfile.getFormat();
                if (AndroidUtils.isSupportedEncoding(format) || DirectPlaybackProfiles.ENCODING_MAP.containsKey(format)) {
                    // Masks for a format already in the map are merged into its set, so a format
                    // listed twice ends up with one entry and no repeated masks.
                    if (map.containsKey(Integer.valueOf(format))) {
                        Set set = (Set) map.get(Integer.valueOf(format));
                        set.getClass();
                        set.addAll(IntLists.asList(audioProfile.getChannelMasks()));
                    } else {
                        Integer key = Integer.valueOf(format);
                        List masks = IntLists.asList(audioProfile.getChannelMasks());
                        map.put(key, new HashSet(masks));
                    }
                }
            }
        }
        ImmutableListBuilder listBuilder = ImmutableListBase.builder();
        // The output follows HashMap iteration order, not the order the platform listed the
        // profiles.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object defaultEntry = EncodingChannelMasks.DEFAULT_ENTRY;
            listBuilder.add(new EncodingChannelMasks(((Integer) entry.getKey()).intValue(), (Set) entry.getValue()));
        }
        return new DirectPlaybackProfiles(listBuilder.build());
    }

    public static AudioDeviceHolder findAudioDevice(AudioManager audioManager, PlaybackAudioAttributes attributes) {
        List<AudioDeviceInfo> audioDevicesForAttributes;
        try {
            audioDevicesForAttributes = audioManager.getAudioDevicesForAttributes((AudioAttributes) attributes.getPlatformWrapper().audioAttributes);
        } catch (RuntimeException e) {
            return null;
        }
        if (audioDevicesForAttributes.isEmpty()) {
            return null;
        }
        // Only the first routed device is used; any further devices in the list are ignored.
        return new AudioDeviceHolder(audioDevicesForAttributes.get(0));
    }
}
