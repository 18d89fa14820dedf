package app.prinotro.dailyliturgy.data.model;

public class Question {
}
