/*
 * Steps through a list of frame names at an even rate: play starts from the first frame, update
 * advances by elapsed time, and getSpriteName gives the current frame or null when stopped.
 */
package com.jalvivia.universewallpaper.model.common;

public final class Animation {
	private boolean m_IsPlaying;
	private final String[] m_Frames;
	private boolean m_IsLooped;
	private int m_FrameID;
	private final double m_FrameDuration;
	private double m_Time;
	
	public Animation(double length, String... frames) {
		this(length, false, frames);
	}
	
	public Animation(double length, boolean looped, String... frames) {
		// Each frame gets an equal share of the length, e.g. 0.5 over 7 frames is about 0.071
		// each.
		m_FrameDuration = length / frames.length;
		m_IsPlaying = false;
		m_IsLooped = looped;
		m_Frames = frames;
		m_Time = 0;
	}
	
	public final void update(double dtime) {
		m_Time += dtime;
		
		// At most one frame advances per call, and time beyond a frame carries over. A non-looped
		// run stops on wrapping back to frame 0, after the last frame has shown.
		if (m_Time >= m_FrameDuration) {
			m_FrameID = (m_FrameID + 1) % m_Frames.length;
			
			if (m_FrameID == 0 && !m_IsLooped) {
				m_IsPlaying = false;
			}
			
			m_Time -= m_FrameDuration;
		}
	}
	
	public final void play() {
		m_IsPlaying = true;
		m_FrameID = 0;
		m_Time = 0;
	}
	
	public final void setLooped(boolean looped) {
		m_IsLooped = looped;
	}
	
	public final String getSpriteName() {
		// Null while not playing, so callers must accept a null name.
		return m_IsPlaying ? m_Frames[m_FrameID] : null;
	}
}
