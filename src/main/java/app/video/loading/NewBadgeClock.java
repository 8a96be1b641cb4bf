package app.video.loading;

/** The instant "New" badges are measured from, cached on first use so every card agrees. */
public final class NewBadgeClock {
    public static Long now;

    private NewBadgeClock() {
    }
}
