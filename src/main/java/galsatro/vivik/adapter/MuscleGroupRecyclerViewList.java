package galsatro.vivik.adapter;

/**
 * Base of the home list rows, so headers and muscle groups can share one list.
 * MuscleGroupRecyclerAdapter tells them apart by their class.
 */
public class MuscleGroupRecyclerViewList {
}
