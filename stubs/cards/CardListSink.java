package cards;

/** Groupie stand-in (see com.xwray.groupie.Group), under the name and member names the app's decompiled callers use. */
public class CardListSink extends app.adapter.CardListSink {
}
