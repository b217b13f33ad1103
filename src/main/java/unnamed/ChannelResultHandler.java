/*
 * One CompletionCallback class whose behaviour is selected by caseIndex, with each case turning a
 * different kind of result into a reply on replyChannel. Cases 0 and 1 post a CallbackDispatcher
 * to the main looper, so those replies happen on the main thread. The other cases reply on the
 * calling thread. invoke always returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;

public final class ChannelResultHandler implements CompletionCallback {
    /**
     * Fixed at construction; selects which branch of invoke runs.
     */
    public final int caseIndex;
    public final MethodResult replyChannel;

    @Override
    public final Object invoke(Object object) {
        switch (caseIndex) {
            case 1: {
                Exception p0 = (Exception) object;
                p0.getClass();
                // Dispatcher mode 9 takes the exception first; mode 8, used in case 0, takes the
                // channel first.
                new Handler(Looper.getMainLooper()).post(new CallbackDispatcher(9, p0, replyChannel));
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean p0 = (Boolean) object;
                // For example, true replies {success=true} and false replies {success=false}. A
                // null Boolean throws on unboxing.
                if (p0.booleanValue()) {
                    Map mapOf3 = Collections.singletonMap("success", Boolean.TRUE);
                    replyChannel.reply(mapOf3);
                } else {
                    Map mapOf4 = Collections.singletonMap("success", Boolean.FALSE);
                    replyChannel.reply(mapOf4);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Boolean p0 = (Boolean) object;
                if (p0.booleanValue()) {
                    Map mapOf3 = Collections.singletonMap("success", Boolean.TRUE);
                    replyChannel.reply(mapOf3);
                } else {
                    Map mapOf4 = Collections.singletonMap("success", Boolean.FALSE);
                    replyChannel.reply(mapOf4);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Object outcome = object;
                // A null Result sends no reply at all.
                if (outcome != null) {
                    Object value = outcome;
                    if (!(value instanceof Result.Failure)) {
                        List result = (List) value;
                        ArrayList fingerprintList = new ArrayList<>(CollectionsUtil.sizeOrDefault(result));
                        Iterator it = result.iterator();
                        while (it.hasNext()) {
                            FingerprintMember member = (FingerprintMember) it.next();
                            // Each member becomes a map of memberID and hasFingerprint, with the
                            // boolean written as 1 or 0.
                            fingerprintList.add(MapBuilder.mapOf(new MapEntry("memberID", member.memberId), new MapEntry("hasFingerprint", member.hasFingerprint ? 1 : 0)));
                        }
                        Map mapOf1 = Collections.singletonMap("fingerprintList", fingerprintList);
                        replyChannel.reply(mapOf1);
                    }
                    Throwable error = value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
                    if (error != null) {
                        // A failed Result replies the empty map instead of a list.
                        replyChannel.reply(Collections.emptyMap());
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any index other than 0 to 4 lands here. A null argument throws on unboxing, and
                // the value is replied under "metrics".
                int p02 = (Integer) object;
                Map mapOf = Collections.singletonMap("metrics", p02);
                replyChannel.reply(mapOf);
                return Unit.INSTANCE;
            }
            case 0: {
                PreviewInfo p02 = (PreviewInfo) object;
                p02.getClass();
                new Handler(Looper.getMainLooper()).post(new CallbackDispatcher(8, replyChannel, p02));
                return Unit.INSTANCE;
            }
        }
    }

    public ChannelResultHandler(MethodResult methodResult, int i) {
        this.caseIndex = i;
        this.replyChannel = methodResult;
    }
}
