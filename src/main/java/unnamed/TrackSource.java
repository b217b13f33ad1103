/*
 * Where a TrackOutputManager's tracks come from: tracks holds each track's resource by TrackId,
 * findTrack gives the Track registered under an id and openTrack the resource that keeps it open
 * (null for an unknown id).
 */
package unnamed;

import java.util.HashMap;

public final class TrackSource {
    public final TrackMap tracks = new TrackMap();
    public final HashMap<Integer, Track> byId = new HashMap<>();

    public void addTrack(int id, Track track, ClosableResource resource) {
        this.byId.put(id, track);
        this.tracks.add(new TrackId(id), resource);
    }

    public Track findTrack(int id) {
        return this.byId.get(id);
    }

    public ClosableResource openTrack(int id) {
        return (ClosableResource) this.tracks.get(new TrackId(id));
    }
}
