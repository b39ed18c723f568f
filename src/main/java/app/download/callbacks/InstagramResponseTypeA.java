package app.download.callbacks;

import com.at.savefromnet.models.storymodels.ModelInstagramResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Has the same type argument as InstagramResponseTypeB, so either can be passed where Gson needs
 * this type.
 */
public final class InstagramResponseTypeA extends TypeToken<ModelInstagramResponse> {
    // TypeToken<T> subclass provides the generic type info.
}
