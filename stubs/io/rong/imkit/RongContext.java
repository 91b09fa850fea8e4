/* Stand-in for RongCloud IMKit's RongContext: the kit's context, holding the registered message and conversation providers and an event bus. */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

public class RongContext extends ContextWrapper {
    /** Delivers posted events to the registered subscribers on the calling thread. */
    public static class EventBus {
        public interface Subscriber {
            void onEvent(Object event);
        }

        private final List<Subscriber> subscribers = new ArrayList<>();

        public synchronized void register(Subscriber s) {
            subscribers.add(s);
        }

        public synchronized void unregister(Subscriber s) {
            subscribers.remove(s);
        }

        public void post(Object event) {
            List<Subscriber> list;
            synchronized (this) {
                list = new ArrayList<>(subscribers);
            }
            for (Subscriber s : list) s.onEvent(event);
        }
    }

    private static RongContext instance;
    private final Map<Class<?>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private IContainerItemProvider.ConversationProvider conversationTemplate;
    private final EventBus eventBus = new EventBus();

    private RongContext(Context base) {
        super(base);
    }

    static void init(Context context) {
        if (instance == null) instance = new RongContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static RongContext getInstance() {
        return instance;
    }

    void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException("ProviderTag missing on " + provider.getClass());
        templates.put(tag.messageContent(), provider);
    }

    void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        conversationTemplate = provider;
    }

    /** The provider registered for a content class, or for its nearest registered superclass. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            IContainerItemProvider.MessageProvider p = templates.get(c);
            if (p != null) return p;
        }
        return null;
    }

    public ProviderTag getMessageProviderTag(Class<? extends MessageContent> cls) {
        IContainerItemProvider.MessageProvider p = getMessageTemplate(cls);
        return p == null ? null : p.getClass().getAnnotation(ProviderTag.class);
    }

    public IContainerItemProvider.ConversationProvider getConversationTemplate() {
        return conversationTemplate;
    }

    public EventBus getEventBus() {
        return eventBus;
    }
}
