package com.cybevik.basemixup.game;

/**
 * Score, move count and timer access. InitialiseScores takes the game table size, while
 * getBestScore returns a long.
 */
public interface ScoreKeeperUpdateListener {
    public long getCurrentScore();
    public long getCurrentMoves();
    public long getAccumulatedScore();
    public boolean getNewBestScore();
    public long getBestScore();
    public void setMoves(long currentMoves);
    public void incrementMoves(long moveIncrement);
    public void resumeTimer();
    public void pauseTimer();
    public String getFormattedTime();
    public long getElapsedTime();
    public void setElapsedTime(long elapsedTime);
    public void InitialiseScores(int gameTableSize);
    public void gameComplete();
}
