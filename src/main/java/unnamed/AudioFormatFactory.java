/*
 * Builds MediaFormat objects and matching writers for audio encoding; the variant chooses AAC (0),
 * raw PCM (1) or framed raw files (any other value). createMediaFormat sets the keys that
 * createReader later reads back, so a format passed to createReader should come from the same
 * variant's createMediaFormat.
 */
package unnamed;

import android.media.MediaFormat;

import java.io.IOException;

public final class AudioFormatFactory extends MediaTrackFactory {
   public final int variant;

   public AudioFormatFactory(int variant) {
      super();
      this.variant = variant;
   }

   @Override
   public boolean supportsFormat(AudioConfig config) {
      switch(this.variant) {
      case 0:
         // Only AAC-LC passes for the AAC variant, while the raw variant accepts every config.
         return config.codec == AudioCodec.AacLc;
      case 1:
         return true;
      default:
         return super.supportsFormat(config);
      }
   }

   @Override
   public final String getName() {
      switch(this.variant) {
      case 0:
         return "audio/mp4a-latm";
      case 1:
         return "audio/raw";
      default:
         return "audio/raw";
      }
   }

   @Override
   public EncoderCapabilities getCapabilities(AudioConfig config) {
      switch(this.variant) {
      case 0:
         int level;
         // Level rises with the codec: ELD gives 5, HE gives 4 and any other codec gives 3.
         switch(config.codec) {
         case AacEld:
            level = 5;
            break;
         case AacHe:
            level = 4;
            break;
         default:
            level = 3;
         }

         return new EncoderCapabilities(2, level);
      default:
         return super.getCapabilities(config);
      }
   }

   @Override
   public final AudioWriter createReader(MediaFormat format, String path, WriterListener listener) throws IOException {
      switch(this.variant) {
      case 0:
         // A null path selects an in-memory AAC stream writer configured from the format's keys;
         // otherwise a container file writer is opened at path.
         return path == null ? new AacStreamWriter(format.getInteger("sample-rate"), format.getInteger("channel-count"), format.getInteger("aac-profile"), listener) : new ContainerFileWriter(0, path, true);
      case 1:
         return path == null ? new BleSession(26, listener) : new PcmFileWriter(path);
      default:
         FramedFileWriter writer;
         if (path != null) {
            writer = new FramedFileWriter(path, format.getInteger("x-frame-size-in-bytes"));
         } else {
            // Without a path this variant reports an error and returns null, so callers must
            // handle a null writer.
            ErrorReporter2.report("Path not provided. Stream is not supported.");
            writer = null;
         }

         return writer;
      }
   }

   @Override
   public final MediaFormat createMediaFormat(AudioConfig config) {
      switch(this.variant) {
      case 0: {
         MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", config.sampleRate, config.channelCount);
         int bitRate = config.bitRate;
         format.setInteger("bitrate", bitRate);
         AudioCodec codec = config.codec;
         int profile;
         // The profile is chosen per codec (ELD 39, HE 5, otherwise 2), and createReader reads
         // this value back as aac-profile.
         switch(codec) {
         case AacEld:
            profile = 39;
            break;
         case AacHe:
            profile = 5;
            break;
         default:
            profile = 2;
         }

         format.setInteger("aac-profile", profile);
         return format;
      }
      case 1: {
         int channels = config.channelCount;
         // 16-bit PCM: two bytes per channel in each frame
         int frameSize = channels * 16 / 8;
         MediaFormat format = MediaFormat.createAudioFormat("audio/raw", config.sampleRate, channels);
         format.setInteger("x-frame-size-in-bytes", frameSize);
         return format;
      }
      default: {
         int channels = config.channelCount;
         // Mono gives 1*16/8 = 2 bytes per frame, and FramedFileWriter receives this value through
         // x-frame-size-in-bytes.
         int frameSize = channels * 16 / 8;
         MediaFormat format = MediaFormat.createAudioFormat("audio/raw", config.sampleRate, channels);
         format.setInteger("x-frame-size-in-bytes", frameSize);
         return format;
      }
      }
   }
}
