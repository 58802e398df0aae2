package com.jalvivia.ventandroid.graphics.ui.common;

import com.jalvivia.venta.math.vectors.Vec2i;
import com.jalvivia.ventandroid.activities.RenderActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

// Graphical user-interface handler designed to be used in location-sensitive
// scenarios, for example: a map where there are multiple
// touch-interfaces and components which are inside the map's viewport,
// the go here as local-components, if a component belongs to the current
// hud-layer that is not modified as the viewport change, it should be
// registered as a Global Component
public final class Interface
{
    // Local components, these have coordinates relative to a viewport or scene
    private final Collection<Component> m_ComponentsLocal;

    //Global components, these agnostic to a scene viewport
    private final Collection<Component> m_ComponentsGlobal;

    // Constructor initializing member collection
    public Interface()
    {
        // Initalize collecitons
        this.m_ComponentsLocal = new ArrayList<Component>();
        // Each collection has its own lock. removeComponent takes them one after the other, never
        // both at once. add accepts duplicates, and removeComponent drops every entry equal to the
        // argument from both lists. Touch and render hold the lock while calling into components.
        // Other threads' adds and removes therefore wait. A component that changes the same
        // collection from inside touch or render breaks the running for-each loop with
        // ConcurrentModificationException. Touch tests only the earliest-added visible component
        // that contains the point. Its result ends the search even when it returns false. On an up
        // event, true is returned without calling touch. Hidden components are skipped, so a
        // component underneath can take the touch. Rendering walks the list in the same insertion
        // order, so on overlap the component drawn last is not the one that receives the touch.
        this.m_ComponentsGlobal = new ArrayList<Component>();
    }

    // Use to register components inside the local-scene
    public final boolean addComponentLocal(Component component)
    {
        // Synchronize access the current components
        synchronized (m_ComponentsLocal)
        {
            // Add it to the local components
            return m_ComponentsLocal.add(component);
        }
    }

    // Use to register components outside local-scene
    public final boolean addComponentGlobal(Component component)
    {
        // Synchronize access the current components
        synchronized (m_ComponentsGlobal)
        {
            // Add it to the global components
            return m_ComponentsGlobal.add(component);
        }
    }

    // Allows to remove components from the local or global
    // collections
    public final void removeComponent(Component component)
    {
        // Synchronize access to the local collection
        synchronized (m_ComponentsLocal)
        {
            // Iterate components
            for (Iterator<Component> iterator = m_ComponentsLocal.iterator(); iterator.hasNext(); )
            {
                // Validate component
                if (iterator.next().equals(component))
                {
                    // Remove
                    iterator.remove();
                }
            }
        }

        // Synchronize access with the global collection
        synchronized (m_ComponentsGlobal)
        {
            // Iterate components
            for (Iterator<Component> iterator = m_ComponentsGlobal.iterator(); iterator.hasNext(); )
            {
                // Test for the component item
                if (iterator.next().equals(component))
                {
                    // Remove it
                    iterator.remove();
                }
            }
        }
    }

    // Notifies all the constituent components when an on-touch event has
    // been fired. The first visible component containing the location is
    // the only one considered; on an up event it is not touched
    public final boolean touchLocal(Vec2i touchLocation, boolean isUp)
    {
        // Flag validating if a component was intersected with the
        // on touch location
        boolean intersect = false;

        // Use a synchronization lock for the reading the components
        synchronized (m_ComponentsLocal)
        {
            // Loop all the components and send the location to the
            // encapsulated object
            for (Component component : m_ComponentsLocal)
            {
                // Validate component visibility
                if (component.isVisible())
                {
                    // Intersection
                    if (component.contains(touchLocation))
                    {
                        // Up events always count as handled, otherwise the
                        // component decides
                        intersect = isUp || component.touch(touchLocation);

                        // Done
                        break;
                    }
                }
            }
        }

        // Return valid touch result
        return intersect;
    }

    // Notifies all the constituent components when an on-touch event has
    // been fired. The first visible component containing the location is
    // the only one considered; on an up event it is not touched
    public final boolean touchGlobal(Vec2i touchLocation, boolean isUp)
    {
        // Flag validating if a component was intersected with the
        // on-touch event location
        boolean intersect = false;

        // Use a synchronization lock for the reading the components
        synchronized (m_ComponentsGlobal)
        {
            // Loop all the components and send the location to the
            // encapsulated object
            for (Component component : m_ComponentsGlobal)
            {
                // Validate component visibility
                if (component.isVisible())
                {
                    // Intersection
                    if (component.contains(touchLocation))
                    {
                        // Up events always count as handled, otherwise the
                        // component decides
                        intersect = isUp || component.touch(touchLocation);

                        // Done
                        break;
                    }
                }
            }
        }

        // Return valid touch result
        return intersect;
    }

    // Renders the global components, if a component is not visible, it's
    // ignored on the rendering step
    public final void renderGlobal(RenderActivity.VentaRenderer renderer)
    {
        // Use a synchronization lock for the reading the components
        synchronized (m_ComponentsGlobal)
        {
            // Loop all the components and render them
            for (Component component : m_ComponentsGlobal)
            {
                // Validate component visibility
                if (component.isVisible())
                {
                    // Render
                    component.render(renderer);
                }
            }
        }
    }

    // Renders the local components, if a component is not visible, it's
    // ignored on the rendering step
    public final void renderLocal(RenderActivity.VentaRenderer renderer)
    {
        // Use a synchronization lock for the reading the components
        synchronized (m_ComponentsLocal)
        {
            // Loop all the components and render them
            for (Component component : m_ComponentsLocal)
            {
                // Validate component visibility
                if (component.isVisible())
                {
                    // Render
                    component.render(renderer);
                }
            }
        }
    }
}
