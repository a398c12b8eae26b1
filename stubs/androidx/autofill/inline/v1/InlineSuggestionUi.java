// Stand-in for androidx.autofill.inline.v1.InlineSuggestionUi: the content of an inline suggestion as a framework Slice.
package androidx.autofill.inline.v1;

import android.app.PendingIntent;
import android.app.slice.Slice;
import android.app.slice.SliceSpec;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.autofill.inline.UiVersions;

import java.util.Collections;

public final class InlineSuggestionUi {
    private InlineSuggestionUi() {
    }

    public static Content.Builder newContentBuilder(PendingIntent attributionIntent) {
        return new Content.Builder(attributionIntent);
    }

    public static final class Content {
        private final Slice slice;

        Content(Slice slice) {
            this.slice = slice;
        }

        public Slice getSlice() {
            return slice;
        }

        public static final class Builder {
            private final PendingIntent attributionIntent;
            private Icon startIcon;
            private CharSequence title;
            private CharSequence subtitle;
            private CharSequence contentDescription;

            Builder(PendingIntent attributionIntent) {
                this.attributionIntent = attributionIntent;
            }

            public Builder setStartIcon(Icon icon) {
                startIcon = icon;
                return this;
            }

            public Builder setTitle(CharSequence title) {
                this.title = title;
                return this;
            }

            public Builder setSubtitle(CharSequence subtitle) {
                this.subtitle = subtitle;
                return this;
            }

            public Builder setContentDescription(CharSequence contentDescription) {
                this.contentDescription = contentDescription;
                return this;
            }

            /**
             * Unlike the library's build, which throws when title, subtitle and icons are all
             * unset or when a subtitle is set without a title, this stub builds a slice in both
             * cases.
             */
            public Content build() {
                Slice.Builder builder = new Slice.Builder(Uri.parse("inline.slice"),
                        new SliceSpec(UiVersions.INLINE_UI_VERSION_1, 1));
                if (startIcon != null) builder.addIcon(startIcon, "inline_start_icon", Collections.emptyList());
                if (title != null) builder.addText(title, "inline_title", Collections.emptyList());
                if (subtitle != null) builder.addText(subtitle, "inline_subtitle", Collections.emptyList());
                if (contentDescription != null) builder.addText(contentDescription, "inline_content_description", Collections.emptyList());
                builder.addAction(attributionIntent,
                        new Slice.Builder(Uri.parse("inline.slice"), null).build(), "inline_attribution");
                return new Content(builder.build());
            }
        }
    }
}
