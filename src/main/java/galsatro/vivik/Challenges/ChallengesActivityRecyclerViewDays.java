package galsatro.vivik.Challenges;

/**
 * One day of a 28-day challenge: its label, its number (1 to 28) and whether it is a rest day.
 */
public class ChallengesActivityRecyclerViewDays {
    private String name;
    private boolean restDay;
    private int day;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRestDay() {
        return restDay;
    }

    public void setRestDay(boolean restDay) {
        this.restDay = restDay;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
