/*
 * Carries the fields of a platform Person and converts between the two in both directions.
 * toPerson builds a platform Person straight from the fields. fromPerson reads a Person into a
 * Builder, and the constructor then copies the Builder's six fields into the new instance.
 */
package compat.util;

import android.app.Person;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonCompat {
    public String key;
    public CharSequence name;
    public String uri;
    public IconCompat icon;
    public boolean bot;
    public boolean important;

    public static final class Converter {

        public static Person toPerson(PersonCompat personCompat) {
            Person.Builder builder = new Person.Builder().setName(personCompat.name);
            IconCompat iconCompat = personCompat.icon;
            // A null icon passes null to setIcon; otherwise toIcon is called with a null Context.
            return builder.setIcon(iconCompat != null ? iconCompat.toIcon(null) : null).setUri(personCompat.uri).setKey(personCompat.key).setBot(personCompat.bot).setImportant(personCompat.important).build();
        }

        public static PersonCompat fromPerson(Person person) {
            Builder builder = new Builder();
            builder.name = person.getName();
            IconCompat iconCompat = null;
            // A Person without an icon leaves icon null.
            if (person.getIcon() != null) {
                Icon icon = person.getIcon();
                int type = icon.getType();
                // A resource icon is rebuilt from its package and resource id, with null
                // Resources; every other type, URI ones included, is handed whole to
                // IconCompat.createFromIcon.
                if (type == Icon.TYPE_RESOURCE) {
                    iconCompat = IconCompat.createWithResource(null, icon.getResPackage(), icon.getResId());
                } else if (type == Icon.TYPE_URI || type == Icon.TYPE_URI_ADAPTIVE_BITMAP) {
                    // uri icons keep the uri as a string
                    iconCompat = IconCompat.createFromIcon(icon);
                } else {
                    iconCompat = IconCompat.createFromIcon(icon);
                }
            }
            builder.icon = iconCompat;
            builder.uri = person.getUri();
            builder.key = person.getKey();
            builder.bot = person.isBot();
            builder.important = person.isImportant();
            return new PersonCompat(builder);
        }
    }

    /**
     * Fields left unset stay null, and bot and important stay false.
     */
    public static final class Builder {
        public CharSequence name;
        public IconCompat icon;
        public String uri;
        public String key;
        public boolean bot;
        public boolean important;

    }

    public PersonCompat(Builder builder) {
        name = builder.name;
        icon = builder.icon;
        uri = builder.uri;
        key = builder.key;
        bot = builder.bot;
        important = builder.important;
    }
}
