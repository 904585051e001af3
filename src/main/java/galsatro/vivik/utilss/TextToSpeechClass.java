package galsatro.vivik.utilss;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks the workout's cues with Android's TextToSpeech. Text given before the engine is ready is
 * not spoken.
 */
public class TextToSpeechClass {

    private TextToSpeech textToSpeech;

    public TextToSpeechClass(Context context) {
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.US);
                }
            }
        });
    }

    /**
     * Drops whatever is still being said, so the newest cue is heard at once. The older call is
     * kept because it also exists below API 21.
     */
    @SuppressWarnings("deprecation")
    public void speak(String toBeSpoken) {
        textToSpeech.speak(toBeSpoken, TextToSpeech.QUEUE_FLUSH, null);
    }

    public void pauseTTS() {
        textToSpeech.stop();
    }

    public void destroyTTS() {
        textToSpeech.stop();
        textToSpeech.shutdown();
    }
}
