/*
 * Message builder seeded with Settings.defaultInstance(); the int constructor ignores its
 * argument.
 */
package ads.render;

public final class DefaultSettings extends MessageBuilder {
   public DefaultSettings() {
      super(Settings.defaultInstance());
   }

   public DefaultSettings(int ignored) {
      super(Settings.defaultInstance());
   }
}
