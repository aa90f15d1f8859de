// Stand-in for the attribution engine's listener type (the analytics service is not part of this project).
package engine;

public interface EngineListener {
}
